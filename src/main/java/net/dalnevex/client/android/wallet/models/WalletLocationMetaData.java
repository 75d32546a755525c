/*
 * Value holder for one location's share of a balance, built from the server's JSON by newObject,
 * which turns the location key into a WalletLocation and reads the amount and address.
 */
package net.dalnevex.client.android.wallet.models;

import org.json.JSONObject;

/**
 * The part of a wallet balance held in one location (self custody or hybrid), from the balance metadata of the
 * wallet server: meta.{location}.{name} = {"amount": ...}.
 */
public class WalletLocationMetaData {

    private final WalletLocation location;
    private final String name;
    /**
     * Boxed, but newObject always passes a number, because a missing amount falls back to 0.
     */
    private final Double amount;
    /** The address of the wallet at this location, where the server tells it. */
    private String address;

    public WalletLocationMetaData(WalletLocation location, String name, Double amount) {
        this.location = location;
        this.name = name;
        this.amount = amount;
    }

    public static WalletLocationMetaData newObject(String location, String name, JSONObject jsonObject) {
        WalletLocation walletLocation = WalletLocation.fromKey(location);
        // Unknown keys are rejected with IllegalArgumentException instead of producing an object
        // without a location.
        if (walletLocation == null) {
            throw new IllegalArgumentException("Unknown wallet location " + location);
        }
        WalletLocationMetaData metaData = new WalletLocationMetaData(walletLocation, name, jsonObject.optDouble("amount", 0d));
        // A missing address yields null, not an empty string; for example, {"amount":0.5} gives
        // amount 0.5 and address null.
        metaData.address = jsonObject.optString("address", null);
        return metaData;
    }

    public WalletLocation getLocation() {
        return location;
    }

    public String getName() {
        return name;
    }

    public Double getAmount() {
        return amount;
    }

    public String getAddress() {
        return address;
    }
}
