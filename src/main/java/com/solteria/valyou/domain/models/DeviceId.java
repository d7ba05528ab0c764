package com.solteria.valyou.domain.models;

/**
 * The device ids of both SIM slots; either may be null.
 */
public class DeviceId {

    private final String id1;
    private final String id2;

    public DeviceId(String id1, String id2) {
        this.id1 = id1;
        this.id2 = id2;
    }

    public String getId1() {
        return id1;
    }

    public String getId2() {
        return id2;
    }

    @Override
    public String toString() {
        return "DeviceId{id1='" + id1 + "', id2='" + id2 + "'}";
    }
}
