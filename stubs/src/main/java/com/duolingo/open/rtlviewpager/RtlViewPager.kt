// Stand-in for Duolingo's rtl-viewpager (not served), written from the app's callers: behaves as a plain ViewPager.
package com.duolingo.open.rtlviewpager

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

open class RtlViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs)
