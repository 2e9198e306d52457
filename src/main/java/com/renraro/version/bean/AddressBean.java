package com.renraro.version.bean;

/**
 * Has no fields, so nothing of the answer is kept in it.
 */
public class AddressBean {
    // Answer of IxnerenApi.getAddressData; no caller reads a field of it.
}
