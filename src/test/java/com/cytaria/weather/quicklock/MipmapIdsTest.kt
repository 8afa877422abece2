/*
 * Loads both SDK R.mipmap classes by reflection and checks, under Robolectric, that every id
 * resolves to a mipmap entry of the same name with a loadable drawable, and that each luck
 * constant equals its dst namesake.
 */
package com.cytaria.weather.quicklock

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MipmapIdsTest {
    /**
     * fields lists the public fields, and getInt(null) reads each one as a static int.
     */
    private fun constants(name: String) = Class.forName(name).fields.associate { it.name to it.getInt(null) }

    @Test
    fun sdkMipmapIdsOpenTheAppsOwnImages() {
        val resources = RuntimeEnvironment.getApplication().resources
        val dst = constants("com.talrevo.dst.R\$mipmap")
        val luck = constants("com.talrevo.luck.R\$mipmap")
        // This counts every constant in com.talrevo.dst.R.mipmap, so adding or removing one must
        // change 38.
        assertEquals(38, dst.size)
        // In the merged map a luck entry replaces the dst entry of the same name, so the final
        // loop is what compares the two copies.
        for ((name, id) in dst + luck) {
            assertEquals(name, resources.getResourceEntryName(id))
            assertEquals("mipmap", resources.getResourceTypeName(id))
            assertNotNull(resources.getDrawable(id, null))
        }
        assertEquals(5, luck.size)
        luck.forEach { (name, id) -> assertEquals(dst[name], id) }
    }
}
