/*
 * Event object that carries one address string in a public field.
 */
package com.zenlavik.bdw.event;

public class AddressEvent {
    public String adress;
    public AddressEvent(String adress){
        this.adress=adress;
    }
}
