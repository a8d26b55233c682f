/*
 * Gives ViewPager2 pages a cube-like turn: each page rotates about its vertical centre line, and
 * the angle grows slowly, then sharply, with its distance from the centre, reaching 90 degrees one
 * page away.
 */
package ru.fenroria.news.lib.news.presentation.utils

import android.animation.TimeInterpolator
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.pow

class CubePageTransformer(private val pivotX: Float) : ViewPager2.PageTransformer {

    companion object {
        private val rotationInterpolator = TimeInterpolator { interpolateRotation(it) }

        /**
         * Maps an offset in 0..1 to degrees. Below 0.7 it is linear with slope 0.343, so 0.5 gives
         * about 15.4°. From 0.7 up it is x^4, so 1 gives 90°. Both pieces give 0.2401 at 0.7, so
         * the angle has no jump there.
         */
        private fun interpolateRotation(x: Float): Float {
            val f = if (x < 0.7) x * 0.7.pow(3.0).toFloat() else x.toDouble().pow(4.0).toFloat()
            return f * 90
        }
    }

    override fun transformPage(view: View, position: Float) {
        view.pivotY = (view.height / 2).toFloat()
        when {
            position < -1 -> {
                view.run {
                    pivotX = 0f
                    rotationY = 90f
                }
            }
            position <= 0 -> {
                view.run {
                    pivotX = this@CubePageTransformer.pivotX
                    rotationY = -rotationInterpolator.getInterpolation(-position)
                }
            }
            position <= 1 -> {
                view.run {
                    pivotX = 0f
                    rotationY = rotationInterpolator.getInterpolation(position)
                }
            }
            else -> {
                view.run {
                    pivotX = 0f
                    rotationY = 90f
                }
            }
        }
    }
}
