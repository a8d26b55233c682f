/*
 * Shows AttentionConsumerImageItem entries as a single image. The delegate matches these items,
 * inflates the attention-image layout and passes each item to AttentionImageHolder.bind, which
 * picks drawables from the item's two flags and loads them with Glide.
 */
package ru.fenroria.news.lib.news.presentation.ui.adapter.delegates.details

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import unnamed.AttentionConsumerImageItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import unnamed.DrawableResources
import unnamed.IdRes
import unnamed.LayoutIds
import unnamed.inflate

class AttentionImageDelegate : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is AttentionConsumerImageItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): AttentionImageHolder {
        return AttentionImageHolder(parent.inflate(LayoutIds.item_attention_consumer_image))
    }

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as AttentionImageHolder).bind(items[position] as AttentionConsumerImageItem)
    }

    class AttentionImageHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val imageView: ImageView = itemView.findViewById(IdRes.imageViewAttentionComsumerImage)

        /**
         * Both flags are checked in turn against the same ImageView. When showBaa and
         * showContraindications are both true, the contraindications request is issued second, and
         * Glide replaces the earlier request on that view. When neither is true, no load is
         * started.
         */
        fun bind(attentionConsumerImageItem: AttentionConsumerImageItem) {
            if (attentionConsumerImageItem.showBaa) {
                Glide.with(itemView.context).load(DrawableResources.ic_baa).into(imageView)
            }

            if (attentionConsumerImageItem.showContraindications) {
                Glide.with(itemView.context).load(DrawableResources.ic_contraindications).into(imageView)
            }
        }

    }
}
