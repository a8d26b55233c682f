/*
 * Reports a view's size in pixels, optionally minus its padding, and can suspend until that size
 * is known. Each dimension is resolved in turn: a positive layout-param size minus padding, else
 * the laid-out size minus padding, else the full display size for WRAP_CONTENT, else -1.
 * computeSize returns null unless both width and height come out positive. awaitSize returns a
 * known size at once; otherwise it registers a pre-draw listener that resumes once a size appears
 * and removes itself. Cancelling the wait also removes the listener.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Обертка над вью, предоставляющая доступ к размеру вью с учетом значений пэддингов
 *
 * Обертку можно создать фабричным методом [SizedViewWrapper.create]
 *
 * [SizedViewWrapper.ViewSizeHelper.getSize] - получение размеров вью, возвращает null, пока вью не
 * получила свои размеры
 *
 * [SizedViewWrapper.ViewSizeHelper.awaitSize] - suspend-функция, которая ожидает, пока вью не получит
 * свои размеры, и возвращает их после этого
 */
interface SizedViewWrapper<T : View> : LayoutSizer {

    companion object {

        /**
         * Фабричный метод
         *
         * @param view вью, размеры которой надо получить
         * @param paddingIncluded отностится ли блок с падингами к размерам вью или нет. Если true,
         * то значения падингов будут учтены
         */
        fun <T : View> create(view: T, paddingIncluded: Boolean = true): SizedViewWrapper<T> {
            // Padding is subtracted from both dimensions unless the caller passes false.
            return SizedViewWrapperImpl(view, paddingIncluded)
        }
    }

    val view: T

    /** определяет, влияют ли значения пэддингов на итоговый размер вью */
    val isPaddingIncluded: Boolean

    object ViewSizeHelper {

        /**
         * Never suspends; returns null when either dimension cannot be resolved to a positive
         * value.
         */
        fun <T : View> getSize(wrapper: SizedViewWrapper<T>): PixelSize? = with(wrapper) {
            return computeSize(wrapper)
        }

        suspend fun <T : View> awaitSize(wrapper: SizedViewWrapper<T>): Size = with(wrapper) {
            // Fast path: a size that is already known is returned without touching the
            // ViewTreeObserver.
            getSize(wrapper)?.let { return@with it }

            suspendCancellableCoroutine { continuation ->
                val viewTreeObserver = view.viewTreeObserver
                val countDownPreDrawListener: ViewTreeObserver.OnPreDrawListener =
                    object : ViewTreeObserver.OnPreDrawListener {
                        // Ensures the continuation is resumed at most once, even if onPreDraw runs
                        // again before the removal takes effect.
                        private var resumed = false

                        override fun onPreDraw(): Boolean {
                            val rect = getSize(wrapper)
                            if (rect != null) {
                                // The listener is removed before resuming, so it stops firing
                                // after the first successful size.
                                removePreDrawListener(wrapper, viewTreeObserver, this)
                                if (!resumed) {
                                    resumed = true
                                    continuation.resume(rect)
                                }
                            }
                            // Always returns true, so the draw pass goes ahead whether or not a
                            // size is known yet.
                            return true
                        }
                    }
                viewTreeObserver.addOnPreDrawListener(countDownPreDrawListener)
                // A cancelled wait must unregister the listener, or it would stay attached to the
                // view's observer.
                continuation.invokeOnCancellation {
                    removeListener(wrapper, viewTreeObserver, countDownPreDrawListener)
                }
            }
        }

        /**
         * Public entry to removeListener, used by the pre-draw listener once a size is found.
         */
        fun <T : View> removePreDrawListener(
            wrapper: SizedViewWrapper<T>,
            observer: ViewTreeObserver,
            listener: ViewTreeObserver.OnPreDrawListener
        ) = with(wrapper) {
            removeListener(wrapper, observer, listener)
        }

        private fun <T : View> measureWidth(wrapper: SizedViewWrapper<T>): Int = with(wrapper) {
            // Missing layout params count as MATCH_PARENT, a negative constant, so the fixed-size
            // step is skipped and the laid-out width is used.
            val layoutParamWidth = view.layoutParams?.width ?: ViewGroup
                .LayoutParams.MATCH_PARENT

            measureDimension(
                wrapper = wrapper,
                paramSize = layoutParamWidth,
                viewSize = view.width,
                padding = if (isPaddingIncluded) view.paddingLeft + view.paddingRight else 0,
                isWidthMeasuring = true
            )
        }

        private fun <T : View> measureHeight(wrapper: SizedViewWrapper<T>): Int = with(wrapper) {
            val layoutParamHeight = view.layoutParams?.height ?: ViewGroup
                .LayoutParams.MATCH_PARENT

            measureDimension(
                wrapper = wrapper,
                paramSize = layoutParamHeight,
                viewSize = view.height,
                padding = if (isPaddingIncluded) view.paddingTop + view.paddingBottom else 0,
                isWidthMeasuring = false
            )
        }

        /**
         * Если измеряется ширина, то isWidthMeasuring = true
         *
         */
        private fun <T : View> measureDimension(
            wrapper: SizedViewWrapper<T>,
            paramSize: Int,
            viewSize: Int,
            padding: Int,
            isWidthMeasuring: Boolean
        ): Int = with(wrapper) {
            (paramSize - padding)
                .takeIf { it > 0 }
                ?.let {
                    // A fixed layout size wins: width 300 with padding 16+16 gives 268, while
                    // MATCH_PARENT (-1) and WRAP_CONTENT (-2) never pass this check when padding
                    // is non-negative.
                    return@measureDimension it
                }

            (viewSize - padding)
                .takeIf { it > 0 }
                ?.let {
                    // Next comes the laid-out size: a view 400 wide with 32 padding gives 368,
                    // while a view not yet laid out reports 0 and falls through.
                    return@measureDimension it
                }

            // For WRAP_CONTENT with no usable size yet, the result is the full display width or
            // height, with no padding subtracted.
            if (paramSize == ViewGroup.LayoutParams.WRAP_CONTENT) {
                return@measureDimension view.context.resources.displayMetrics.let {
                    if (isWidthMeasuring) it.widthPixels else it.heightPixels
                }
            }

            -1 // не удалось получить размеры
        }

        private fun <T : View> computeSize(wrapper: SizedViewWrapper<T>): PixelSize? {
            // Any non-positive result, including -1, gives null; width is checked first, and
            // height is not measured at all if the width fails.
            val rectWidth = measureWidth(wrapper).takeIf { it > 0 } ?: return null
            val rectHeight = measureHeight(wrapper).takeIf { it > 0 } ?: return null

            return PixelSize(rectWidth, rectHeight)
        }

        private fun <T : View> removeListener(
            wrapper: SizedViewWrapper<T>,
            observer: ViewTreeObserver,
            listener: ViewTreeObserver.OnPreDrawListener
        ) {
            // Removing a listener through a dead observer throws IllegalStateException, so the
            // view's current observer is used in that case.
            if (observer.isAlive) {
                observer.removeOnPreDrawListener(listener)
            } else {
                wrapper.view.viewTreeObserver.removeOnPreDrawListener(listener)
            }
        }
    }
}
