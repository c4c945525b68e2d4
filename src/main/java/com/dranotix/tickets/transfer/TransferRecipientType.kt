/*
 * The tests expect SMS when the recipient was entered as a phone number.
 */
package com.dranotix.tickets.transfer

enum class TransferRecipientType {
    RECIPIENT_TYPE_EMAIL,
    RECIPIENT_TYPE_SMS
}
