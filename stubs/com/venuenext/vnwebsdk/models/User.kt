/* Stand-in (stubs/) for the VenueNext web SDK's user. */
package com.venuenext.vnwebsdk.models

class User {
    var id: String? = null
    var email: String? = null
}
