/* Stand-in (stubs/) for the dranotix tickets SDK: the host's hook that adds modules to an order. */
package com.dranotix.tickets

import androidx.lifecycle.LiveData
import com.dranotix.tickets.event_tickets.TicketsSDKModule

interface TicketsModuleDelegate {
    fun getCustomModulesLiveData(order: Order): LiveData<List<TicketsSDKModule>>?

    fun userDidPressActionButton(buttonTitle: String?, callbackValue: String?, eventOrders: EventOrders?)

    data class LatLng(val latitude: Double, val longitude: Double)

    data class OrderInfo(val latLng: LatLng?)

    data class Order(val eventId: String, val orderInfo: OrderInfo, val tickets: List<Any>)
}

class EventOrders(val orders: List<TicketsModuleDelegate.Order>)
