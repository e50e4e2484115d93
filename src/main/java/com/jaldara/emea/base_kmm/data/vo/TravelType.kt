/*
 * Lists four travel modes, each pairing a translatable title, an image name and a request string.
 */
package com.jaldara.emea.base_kmm.data.vo

import kotlinx.serialization.Serializable

@Serializable
enum class TravelType (val title: StringResource, val image: String, val nameForRequest: String) {
    /**
     * Titles give only the Android key, so the iOS key becomes
     * "Order.ReviewOrder.ETA.List.Drive.Label".
     */
    DRIVE(
        title = StringResource("Order_ReviewOrder_ETA_List_Drive_Label"),
        image = "ic_travel_time_car",
        nameForRequest = "drive"
    ),
    /**
     * This request string holds its own "&transit_mode=" parameter, so it adds a second parameter
     * wherever it is inserted.
     */
    TRANSIT(
        title = StringResource("Order_ReviewOrder_ETA_List_Transit_Label"),
        image = "ic_travel_time_transit",
        nameForRequest = "transit&transit_mode=bus|train|tram|subway"
    ),
    WALK(
        title = StringResource("Order_ReviewOrder_ETA_List_Walking_Label"),
        image = "ic_travel_time_walk",
        nameForRequest = "walking"
    ),
    BICYCLE(
        title = StringResource("Order_ReviewOrder_ETA_List_Bicycle_Label"),
        image = "ic_travel_time_bicycle",
        nameForRequest = "bicycling"
    ),
}
