/*
 * Read-only view of a contact's address, email, fax and phone, plus the TenantSettings returned as
 * its owner.
 */
package o;

public interface ContactDetails {
    String getAddress();

    String getEmail();

    String getFax();

    String getPhone();

    TenantSettings getOwner();
}
