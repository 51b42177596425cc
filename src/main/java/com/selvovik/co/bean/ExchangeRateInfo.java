/*
 * Serializable holder for buy and sell prices, both kept as strings.
 */
package com.selvovik.co.bean;

import java.io.Serializable;

public class ExchangeRateInfo implements Serializable {
    private String buy_price;
    private String sell_price;

    public String getBuyPrice() { return buy_price; }
    public String getSellPrice() { return sell_price; }
}
