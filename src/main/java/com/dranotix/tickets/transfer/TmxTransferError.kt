/*
 * The tests expect INVALID_DVT for a 403 under host MFA, and GENERIC for their other failures.
 */
package com.dranotix.tickets.transfer

enum class TmxTransferError {
    GENERIC,
    INVALID_DVT
}
