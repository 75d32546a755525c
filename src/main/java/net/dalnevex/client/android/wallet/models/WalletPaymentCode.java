/*
 * Mutable bean for a request to pay the local user. It holds an amount in a currency code, plus
 * the receiving identity, an identifier and a timestamp, each filled in through setters after the
 * no-argument constructor. No setter checks its value, so a zero or negative amount or a null code
 * is kept as given.
 */
package net.dalnevex.client.android.wallet.models;

import net.dalnevex.client.android.models.UserIdentity;

/**
 * A payment code (shown as QR code) asking to pay an amount to the local user.
 */
public class WalletPaymentCode {

    private String identifier;
    private UserIdentity localUserIdentity;
    private double amount;
    private String currencyCode;
    private String qrCodeContent;
    private long timestamp;

    /**
     * Fields keep Java defaults until set: null for the strings and the identity, 0.0 for the
     * amount and 0 for the timestamp.
     */
    public WalletPaymentCode() {
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public UserIdentity getLocalUserIdentity() {
        return localUserIdentity;
    }

    public void setLocalUserIdentity(UserIdentity localUserIdentity) {
        this.localUserIdentity = localUserIdentity;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getQrCodeContent() {
        return qrCodeContent;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
