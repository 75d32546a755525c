/*
 * Ties an app identity to the contact row it came from through contact, raw and data ids. Equality
 * and hashing look only at the contact id and the identity.
 */
package net.dalnevex.client.android.models;

/**
 * An app identity (user name and domain) found in an address book contact.
 */
public class ExternalUserIdentity {

    private int contactId;
    private int rawId;
    private int dataId;
    private UserIdentity userIdentity;

    public ExternalUserIdentity() {
    }

    public int getContactId() {
        return contactId;
    }

    public void setContactId(int contactId) {
        this.contactId = contactId;
    }

    public int getRawId() {
        return rawId;
    }

    public void setRawId(int rawId) {
        this.rawId = rawId;
    }

    public int getDataId() {
        return dataId;
    }

    public void setDataId(int dataId) {
        this.dataId = dataId;
    }

    public UserIdentity getUserIdentity() {
        return userIdentity;
    }

    public void setUserIdentity(UserIdentity userIdentity) {
        this.userIdentity = userIdentity;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ExternalUserIdentity)) {
            return false;
        }
        ExternalUserIdentity other = (ExternalUserIdentity) o;
        // rawId and dataId are ignored, so one identity stored twice under the same contact with
        // different data ids counts as one entry, for example in a HashSet.
        return contactId == other.contactId
                && (userIdentity != null ? userIdentity.equals(other.userIdentity) : other.userIdentity == null);
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal objects always get equal hashes; a null
        // identity adds 0.
        return 31 * contactId + (userIdentity != null ? userIdentity.hashCode() : 0);
    }
}
