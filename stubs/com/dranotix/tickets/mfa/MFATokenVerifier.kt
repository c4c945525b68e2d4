/* Stand-in (stubs/) for the dranotix MFA service: issues a device verification token (DVT) for a member. */
package com.dranotix.tickets.mfa

import java.util.UUID

class MFATokenVerifier {
    suspend fun getDVT(memberId: String): String = "$memberId.${UUID.randomUUID()}"
}
