// Stand-in for GlideToVectorYou, because that library is not served here. It hands on to Glide:
// requestBuilder is Glide's own request for the context given to with().
package com.github.twocoffeesoneteam.glidetovectoryou

import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder

class GlideToVectorYou private constructor() {
    private lateinit var context: Context

    fun with(context: Context) = apply { this.context = context }

    val requestBuilder: RequestBuilder<Drawable>
        get() = Glide.with(context).asDrawable()

    companion object {
        @JvmStatic
        fun init() = GlideToVectorYou()
    }
}
