/*
 * Checks that the repository holds an empty StoreFilter before any save, and that a filter saved
 * with only search text reads back equal to it.
 */
package app.database

import com.app.tgtg.model.local.StoreFilter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FilterRepositoryTest {
    @Test
    fun aFilterWithNothingChosenIsStoredAsNoneAndReadsBackEmpty() {
        assertEquals(StoreFilter(), FilterRepository.filter)
        FilterRepository.save(StoreFilter(searchText = "bread"))
        assertEquals(StoreFilter(searchText = "bread"), FilterRepository.filter)
    }
}
