/*
 * Holds the RxBus event name for POS trade lookup by number.
 */
package com.dramerio.model;

public class RXBusEventType {
    public static final String requestPosQueryTradeByNum= "requestPosQueryTradeByNum";
}
