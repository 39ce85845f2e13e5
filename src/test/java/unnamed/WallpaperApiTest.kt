/*
 * Calls the app's wallpaper API and CollectUtils against a StandInServer that is started once for
 * the whole class. The tests check paging and class filters, favourite toggling and counts, and
 * the answers given without a token or for bad input. They share the global ApiClient.token, so
 * each test first sets the token state it relies on, either by calling registerTourist or by
 * clearing the token. CollectUtils reports through callbacks on the main looper, and await drives
 * that looper until the callback arrives.
 */
package unnamed

import android.os.Looper
import com.jallenia.base.data.bean.CollectBean
import com.jallenia.base.data.bean.CollectSize
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class WallpaperApiTest {
    companion object {
        private lateinit var server: StandInServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = StandInServer.start()
            ApiClient.baseUrl = server.url
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    private val api get() = ApiClient.wallpaperApi()

    private fun params(vararg pairs: Pair<String, String>) = hashMapOf(*pairs)

    private fun registerTourist() {
        ApiClient.token = runBlocking { api.doRegisterTourist(params()) }.data.token
    }

    /** Runs a CollectUtils call and waits for its callback on the main looper. */
    private fun <T> await(call: ((T) -> Unit) -> Unit): T {
        val results = mutableListOf<T>()
        call { results.add(it) }
        val end = System.currentTimeMillis() + 10_000
        // Idles the main looper until the callback fires or 10 s pass. single() then fails if
        // there was no result or more than one callback.
        while (results.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return results.single()
    }

    @Test
    fun wallpapersComePagedAndFilteredByClass() = runBlocking {
        suspend fun page(no: Int, classId: String = "101") =
            api.getWallpaperList(params("classId" to classId, "pageNo" to "$no", "pageSize" to "3"))
        val first = page(1)
        val second = page(2)
        assertEquals("200", first.code)
        assertEquals(3, first.data.records.size)
        assertTrue((first.data.records + second.data.records).all { it.wallpaperClassId == 101 })
        assertTrue(first.data.records.map { it.id }.intersect(second.data.records.map { it.id }.toSet()).isEmpty())
        // Class 101 holds 8 wallpapers: pages of 3, 3 and 2, followed by an empty page 4.
        assertEquals(2, page(3).data.records.size)
        assertTrue(page(4).data.records.isEmpty())
        assertTrue(page(1, classId = "999").data.records.isEmpty())
        val wallpaper = api.getWallpaperPage(params("pageSize" to "30")).data.records.first()
        assertTrue(wallpaper.url.startsWith(server.url))
    }

    @Test
    fun favouriteToggledIsSeenByCheckListAndCount() {
        registerTourist()
        val id = runBlocking { api.getWallpaperList(params("classId" to "102")) }.data.records.first().id.toString()
        // The codes seen here are: isCollectDb gives 2 for not saved and 1 for saved, and
        // saveCollectDb gives 0 each time it toggles.
        assertEquals(2, await<Int> { CollectUtils.isCollectDb("2", id, false, it) })
        assertEquals(0, await<Int> { CollectUtils.saveCollectDb("2", id, false, it) })
        assertEquals(1, await<Int> { CollectUtils.isCollectDb("2", id, false, it) })
        val favourites = await<List<CollectBean>> { CollectUtils.getCollectDb(2, "1", it) }
        assertEquals(listOf(id.toInt()), favourites.map { it.id })
        // The favourite was saved as type 2, so the type 1 list stays empty.
        assertTrue(await<List<CollectBean>> { CollectUtils.getCollectDb(1, "1", it) }.isEmpty())
        assertEquals(1, await<CollectSize?> { CollectUtils.getCollectCount(it) }!!.collectNum)

        // A second save on the same id removes the favourite, which brings the count back to 0.
        assertEquals(0, await<Int> { CollectUtils.saveCollectDb("2", id, false, it) })
        assertEquals(2, await<Int> { CollectUtils.isCollectDb("2", id, false, it) })
        assertEquals(0, await<CollectSize?> { CollectUtils.getCollectCount(it) }!!.collectNum)
    }

    @Test
    fun callsWithoutTokenOrWithBadInputFail() {
        ApiClient.token = null
        // Without a token, the count comes back null, the check gives 0 and the save gives 2.
        assertNull(await<CollectSize?> { CollectUtils.getCollectCount(it) })
        assertEquals(0, await<Int> { CollectUtils.isCollectDb("2", "1001", false, it) })
        assertEquals(2, await<Int> { CollectUtils.saveCollectDb("2", "1001", false, it) })
        registerTourist()
        // Even with a token, an id the server does not know is refused with 2.
        assertEquals(2, await<Int> { CollectUtils.saveCollectDb("2", "424242", false, it) })
        assertTrue(await<List<CollectBean>> { CollectUtils.getCollectDb(9, "1", it) }.isEmpty())
        runBlocking {
            assertNotEquals("200", api.search(params("keyword" to " ")).code)
            assertNotEquals("200", api.updateCenterInfo(params()).code)
            // logout ends the session on the server while ApiClient.token still holds the old
            // value, so the next call gets 401.
            api.logout(params())
            assertEquals("401", api.getCenterInfo(params()).code)
        }
    }

    @Test
    fun ringHostReachesTheStandInWithTheToken() = runBlocking {
        registerTourist()
        val categories = api.getRingCategory(params()).data.records
        assertTrue(categories.isNotEmpty())
        val rings = api.getRingList(params("classId" to categories.first().id!!)).data.records
        assertTrue(rings.isNotEmpty() && rings.all { it.url.startsWith(server.url) })
        // Clearing the token alone is enough for the ring host to answer 401.
        ApiClient.token = null
        assertEquals("401", api.getRingCategory(params()).code)
    }
}
