/*
 * One test saves track points for orders A and B through the bridge, reads them back with
 * getLocations and deletes them, first per order and then all. The points() helper wraps each
 * query.
 */
package com.dorlarex.serviceplatform.supplier.web

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Bridge jobs of the stored track points, kept in Room through ContinuousLocationManager's dao. */
@RunWith(RobolectricTestRunner::class)
class TrackPointsBridgeTest {
    private val page = BridgePage()

    private fun points(orderNo: String, lastOnly: Boolean = false) =
        page.call("getLocations", """{"orderNo":"$orderNo","isReturnLastOnly":$lastOnly}""")["data"].asJsonArray.map { it.asJsonObject }

    @Test
    fun pointsAreSavedOneOrManyAtATimeQueriedAndDeletedPerOrderOrAll() {
        assertEquals(0, page.call("saveLocation", """{"latitude":31.2,"longitude":121.4,"accuracy":5,"orderNo":"A","timestamp":0}""")["code"].asInt)
        // A's second point carries extra "x". B's point is there to show that deleting A leaves B
        // in place.
        assertEquals(0, page.call("saveLocationList", """[{"latitude":31.3,"longitude":121.5,"accuracy":8,"orderNo":"A","timestamp":2000,"extra":"x"},
            {"latitude":39.9,"longitude":116.4,"accuracy":9,"orderNo":"B","timestamp":3000}]""")["code"].asInt)

        val a = points("A")
        assertEquals(listOf(31.2, 31.3), a.map { it["latitude"].asDouble })
        // a point without a time is stored with the time it was saved, one without extra with ""
        assertTrue(a[0]["timestamp"].asLong > 3000)
        assertEquals(listOf("", "x"), a.map { it["extra"].asString })
        // Last only follows save order, not time: A's first point was stamped with its save time,
        // above 3000, yet the answer is the second point's 2000.
        assertEquals(listOf(2000L), points("A", lastOnly = true).map { it["timestamp"].asLong })

        page.call("deleteLocations", """{"orderNo":"A","isReturnLastOnly":false}""")
        assertEquals(listOf(0, 1), listOf("A", "B").map { points(it).size })
        // An empty orderNo deletes every order's points.
        page.call("deleteLocations", """{"orderNo":"","isReturnLastOnly":false}""")
        assertEquals(0, points("B").size)
    }
}
