/*
 * Mutable bean for one wallet transaction, filled field by field through setters after the no-arg
 * constructor. It records both sides of a movement (source and destination amounts, currencies and
 * Srn values), the fees and exchange rate, the creation time as server text and as milliseconds,
 * free text, the remote party and the local user it belongs to. No field is derived from another;
 * every setter just stores its argument.
 */
package net.dalnevex.client.android.wallet.models;

import net.dalnevex.client.android.models.UserIdentity;

/**
 * A transaction of the wallet (transfer between users, exchange, deposit or withdrawal).
 */
public class Transaction {

    private String direction;
    private String currency;
    /**
     * Amounts are plain doubles with no currency scaling; nothing here ties sourceAmount,
     * destAmount and exchangeRate together, so each must be set on its own.
     */
    private double sourceAmount;
    private String sourceCurrency;
    private String sourceSrn;
    private double destAmount;
    private String destCurrency;
    private String destSrn;
    /**
     * Stays 0.0 until setChargedFees is called, as do the amounts and the exchange rate.
     */
    private double chargedFees;
    private double exchangeRate;
    /**
     * The server's date text and the millisecond value are separate fields; neither setter updates
     * the other.
     */
    private String created;
    private long createdTimeStamp;
    private String message;
    private String personalNote;
    private String senderEmail;
    private String destinationEmail;
    private String remoteUserMsisdn;
    private String remotePartyName;
    private String remotePartyImageUri;
    /**
     * Attached by setLocalUserIdentity and null until then.
     */
    private UserIdentity localUserIdentity;
    private String privacyIdentifier;

    /**
     * Every string and the identity start null and every number starts at 0, until the setters
     * fill them.
     */
    public Transaction() {
    }

    /** Direction of the transaction (sent or received). */
    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public double getSourceAmount() {
        return sourceAmount;
    }

    public void setSourceAmount(double sourceAmount) {
        this.sourceAmount = sourceAmount;
    }

    public String getSourceCurrency() {
        return sourceCurrency;
    }

    public void setSourceCurrency(String sourceCurrency) {
        this.sourceCurrency = sourceCurrency;
    }

    public String getSourceSrn() {
        return sourceSrn;
    }

    public void setSourceSrn(String sourceSrn) {
        this.sourceSrn = sourceSrn;
    }

    public double getDestAmount() {
        return destAmount;
    }

    public void setDestAmount(double destAmount) {
        this.destAmount = destAmount;
    }

    public String getDestCurrency() {
        return destCurrency;
    }

    public void setDestCurrency(String destCurrency) {
        this.destCurrency = destCurrency;
    }

    public String getDestSrn() {
        return destSrn;
    }

    public void setDestSrn(String destSrn) {
        this.destSrn = destSrn;
    }

    public double getChargedFees() {
        return chargedFees;
    }

    public void setChargedFees(double chargedFees) {
        this.chargedFees = chargedFees;
    }

    public double getExchangeRate() {
        return exchangeRate;
    }

    public void setExchangeRate(double exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    /** Creation date as given by the wallet server. */
    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    /** Creation time in milliseconds. */
    public long getCreatedTimeStamp() {
        return createdTimeStamp;
    }

    public void setCreatedTimeStamp(long createdTimeStamp) {
        this.createdTimeStamp = createdTimeStamp;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getPersonalNote() {
        return personalNote;
    }

    public String getSenderEmail() {
        return senderEmail;
    }

    public String getDestinationEmail() {
        return destinationEmail;
    }

    public String getRemoteUserMsisdn() {
        return remoteUserMsisdn;
    }

    public String getRemotePartyName() {
        return remotePartyName;
    }

    /**
     * Name and image URI of the remote party have setters, so they can be replaced after the
     * transaction is built.
     */
    public void setRemotePartyName(String remotePartyName) {
        this.remotePartyName = remotePartyName;
    }

    public String getRemotePartyImageUri() {
        return remotePartyImageUri;
    }

    public void setRemotePartyImageUri(String remotePartyImageUri) {
        this.remotePartyImageUri = remotePartyImageUri;
    }

    public UserIdentity getLocalUserIdentity() {
        return localUserIdentity;
    }

    public void setLocalUserIdentity(UserIdentity localUserIdentity) {
        this.localUserIdentity = localUserIdentity;
    }

    public String getPrivacyIdentifier() {
        return privacyIdentifier;
    }

    public void setPrivacyIdentifier(String privacyIdentifier) {
        this.privacyIdentifier = privacyIdentifier;
    }
}
