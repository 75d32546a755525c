/*
 * Value holder of six strings describing a payout bank account, set once by the full constructor
 * and read through getters; there are no setters.
 */
package net.dalnevex.client.android.wallet.models;

/**
 * A bank account of the user that the wallet pays out to.
 */
public class BankAccount {

    private String bankAccountId;
    private String bankAccountHash;
    private String bankName;
    private String iban;
    private String accountDescription;
    private String currencySymbol;

    /**
     * Leaves every field null, and nothing in this class can assign them afterwards.
     */
    public BankAccount() {
    }

    /**
     * Stores the arguments as given with no checks, so any of them may be null or empty.
     */
    public BankAccount(String bankAccountId, String bankAccountHash, String bankName, String iban,
                       String accountDescription, String currencySymbol) {
        this.bankAccountId = bankAccountId;
        this.bankAccountHash = bankAccountHash;
        this.bankName = bankName;
        this.iban = iban;
        this.accountDescription = accountDescription;
        this.currencySymbol = currencySymbol;
    }

    public String getBankAccountId() {
        return bankAccountId;
    }

    public String getBankAccountHash() {
        return bankAccountHash;
    }

    public String getBankName() {
        return bankName;
    }

    public String getIban() {
        return iban;
    }

    public String getAccountDescription() {
        return accountDescription;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }
}
