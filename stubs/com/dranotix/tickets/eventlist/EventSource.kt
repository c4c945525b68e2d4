/* Stand-in (stubs/) for the dranotix tickets SDK: the backends a ticket can come from. */
package com.dranotix.tickets.eventlist

enum class EventSource { HOST, ARCHTICS, MICROFLEX, THIRD_PARTY, SPORTXR }
