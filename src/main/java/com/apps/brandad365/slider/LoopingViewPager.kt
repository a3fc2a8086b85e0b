/*
 * Turns a ViewPager into an endless loop. setAdapter wraps the caller's adapter in a looping
 * adapter. The overridden getters and setters translate between the caller's page indices and the
 * wrapper's, which are shifted by one when there is more than one page. Page-change listeners are
 * wrapped in the same way, and a map is kept so they can be removed again. handlePageSelected
 * silently jumps from an edge position to the matching inner page.
 */
package com.apps.brandad365.slider

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import slider.AdapterObserver
import slider.LoopingFragmentPagerAdapter
import slider.LoopingFragmentStatePagerAdapter
import slider.LoopingPageChangeListener
import slider.LoopingPageScrollListener
import slider.LoopingPagerAdapter

@SuppressLint("PrivateApi")
class LoopingViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {
    /**
     * Keyed by the caller's listener, so removeOnPageChangeListener can find the wrapper that was
     * actually registered with the pager.
     */
    private val wrapperListeners = HashMap<OnPageChangeListener, LoopingPageChangeListener>()
    private var wrappedAdapter: PagerAdapter? = null
    private var originalAdapter: PagerAdapter? = null

    init {
        // Registered through super so that the addOnPageChangeListener override does not wrap it a
        // second time.
        super.addOnPageChangeListener(LoopingPageScrollListener(this))
    }

    override fun setAdapter(adapter: PagerAdapter?) {
        if (adapter == null) {
            super.setAdapter(null)
            return
        }

        val wrappedAdapter =
            if (adapter is FragmentPagerAdapter)
                LoopingFragmentPagerAdapter(adapter, getFragmentManager(adapter))
            else if (adapter is FragmentStatePagerAdapter)
                LoopingFragmentStatePagerAdapter(adapter, getFragmentManager(adapter))
            else LoopingPagerAdapter(adapter)

        this.wrappedAdapter = wrappedAdapter
        this.originalAdapter = adapter

        super.setAdapter(wrappedAdapter)

        val observer = AdapterObserver(wrappedAdapter)
        adapter.registerDataSetObserver(observer)

        // Calling super skips the +1 shift in the override, so 1 here is the wrapper's first inner
        // page.
        super.setCurrentItem(1, false)

        // Run a post to wait for the setAdapter to be completely done
        post {
            // With one page or none, the other setters apply no shift, so the position is left
            // alone.
            if (adapter.count > 1) {
                super.setCurrentItem(1, false)
            }
        }
    }

    override fun setCurrentItem(item: Int) {
        super.setCurrentItem(if ((originalAdapter?.count ?: 0) > 1) item + 1 else item)
    }

    override fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        val itemCount = adapter?.count ?: 0
        // adapter and currentItem go through the overridden getters, so both are in the caller's
        // indices. For example, with 3 pages this branch runs when moving from logical page 2 to
        // page 0.
        if (item == 0 && currentItem == itemCount - 1) {
            super.setCurrentItem(itemCount + 2, true)
        } else {
            super.setCurrentItem(
                if ((originalAdapter?.count ?: 0) > 1) item + 1 else item,
                true
            )
        }
    }

    private fun getFragmentManager(adapter: PagerAdapter): FragmentManager? {
        // The adapter doesn't expose its FragmentManager, so it is obtained via reflection
        // (from the library class that declares the field, as the app's adapter subclasses it)
        val fragmentManagerField = (if (adapter is FragmentPagerAdapter) FragmentPagerAdapter::class.java
            else FragmentStatePagerAdapter::class.java).getDeclaredField("mFragmentManager")
        fragmentManagerField.isAccessible = true

        return fragmentManagerField.get(adapter) as FragmentManager
    }

    override fun addOnPageChangeListener(listener: OnPageChangeListener) {
        val wrapperListener =
            LoopingPageChangeListener(listener) { originalAdapter }

        wrapperListeners[listener] = wrapperListener
        super.addOnPageChangeListener(wrapperListener)
    }

    /**
     * Callers get back their own adapter and its count, never the looping wrapper.
     */
    override fun getAdapter(): PagerAdapter? = originalAdapter

    override fun getCurrentItem(): Int {
        val adapter = originalAdapter
        val item = super.getCurrentItem()
        val count = adapter?.count ?: 0

        // Example with count 3: super positions run 0..4, so 0 maps to 2, 4 maps to 0 and 2 maps
        // to 1.
        return when (item) {
            0 -> count - 1
            count + 1 -> 0
            else -> item - 1
        }
    }

    fun getSuperCurrentItem(): Int {
        return super.getCurrentItem()
    }

    override fun removeOnPageChangeListener(listener: OnPageChangeListener) {
        val wrapperListener = wrapperListeners.remove(listener)

        if (wrapperListener != null) {
            super.removeOnPageChangeListener(wrapperListener)
        }
    }

    // Moves the underlying pager without the index shifting done by the overrides
    private fun superSetCurrentItem(item: Int, smoothScroll: Boolean) {
        super.setCurrentItem(item, smoothScroll)
    }

    companion object {
        @JvmStatic
        fun handlePageSelected(pager: LoopingViewPager, position: Int) {
            // This uses the wrapper's page count, not the caller's. With a count of 5, position 0
            // jumps to 3 and position 4 jumps to 1, both without animation.
            val itemCount = pager.wrappedAdapter?.count ?: 0
            if (itemCount > 1) {
                val lastItem = itemCount - 1
                if (position == 0) {
                    pager.superSetCurrentItem(lastItem - 1, false)
                } else if (position == lastItem) {
                    pager.superSetCurrentItem(1, false)
                }
            }
        }
    }
}
