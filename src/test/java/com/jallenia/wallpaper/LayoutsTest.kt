/*
 * Runs one Robolectric case per layout file, checking that each inflates in the app theme and that
 * each layout the data-binding mapper knows yields a complete binding.
 */
package com.jallenia.wallpaper

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.cscc.livewallpaper.R
import java.io.File
import java.lang.reflect.Modifier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.ParameterizedRobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Every layout inflates in the app theme; the 76 the mapper maps come back bound, every field set. */
@RunWith(ParameterizedRobolectricTestRunner::class)
class LayoutsTest(private val name: String) {
    companion object {
        // The mapper's own tag table names the bound layouts.
        private val mapped: Map<String, Int> by lazy {
            // Reads the generated mapper's private static key table by reflection; a key such as
            // layout/activity_classify_0 becomes activity_classify.
            val lookup = Class.forName(DataBinderMapperImpl::class.java.name + "\$InnerLayoutIdLookup")
            @Suppress("UNCHECKED_CAST")
            (lookup.getDeclaredField("sKeys").apply { isAccessible = true }.get(null) as Map<String, Int>)
                .mapKeys { it.key.removePrefix("layout/").removeSuffix("_0") }
        }

        /**
         * Lists the layout folder relative to the working directory; each file name without .xml
         * becomes one case, named after it.
         */
        @JvmStatic
        @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
        fun layouts(): List<Array<Any>> =
            File("src/main/res/layout").list()!!.map { it.removeSuffix(".xml") }.sorted().map { arrayOf<Any>(it) }
    }

    @Test
    fun inflates() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        val id = R.layout::class.java.getField(name).getInt(null)
        val layoutId = mapped[name]
        // A layout the mapper does not know is only inflated, into a detached FrameLayout parent.
        if (layoutId == null) {
            assertNotNull(inflater.inflate(id, FrameLayout(context), false))
            return
        }
        assertEquals(id, layoutId)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, id, null, false)
        // For example, activity_classify must bind as ActivityClassifyBindingImpl, and every
        // public field of its generated superclass must then be non-null.
        val camel = name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) }
        assertEquals(camel + "BindingImpl", binding.javaClass.simpleName)
        binding.javaClass.superclass.declaredFields.filter { Modifier.isPublic(it.modifiers) }
            .forEach { assertNotNull(it.name, it.get(binding)) }
    }
}
