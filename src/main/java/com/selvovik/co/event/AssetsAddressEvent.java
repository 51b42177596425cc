package com.selvovik.co.event;

import java.util.List;

/**
 * An asset's address, completed on the asset address screen; same content as AddressDetailEvent.
 */
public class AssetsAddressEvent extends AddressDetailEvent {

    public AssetsAddressEvent(List<String> addressId, List<String> addressName, String group, String street,
                              String houseNo, String fullText) {
        super(addressId, addressName, group, street, houseNo, fullText);
    }
}
