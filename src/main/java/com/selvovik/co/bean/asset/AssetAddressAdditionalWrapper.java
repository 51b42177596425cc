package com.selvovik.co.bean.asset;

import java.util.List;

/**
 * One page of an asset's additional addresses, with its main address.
 */
public class AssetAddressAdditionalWrapper {
    private String main_address;
    private List<AssetAdditionAddressBean> list;
    private int pageNumber;
    private int pageTotal;

    public String getMain_address() { return main_address; }

    public List<AssetAdditionAddressBean> getList() { return list; }

    public int getPageNumber() { return pageNumber; }

    public int getPageTotal() { return pageTotal; }
}
