package ru.fenroria.news.lib.profile.presentation.ui.fragment

import android.content.Context
import android.view.View
import unnamed.Gender
import unnamed.PluralsResources
import unnamed.Profile
import unnamed.ProfileBinding
import unnamed.StringResources
import unnamed.formatDateString
import unnamed.getAge
import unnamed.DateImageUtils
import unnamed.setConfirmedIcon
import unnamed.loadAvatar
import unnamed.setVisible

class ProfileBinder(
        private val binding: ProfileBinding
) {


    /**
     * Also stops the refresh indicator and hides the empty state, so one successful bind clears
     * both.
     */
    fun bind(context: Context, profile: Profile, showEmail: Boolean) {
        binding.run {
            emptyStateView.setVisible(false)
            swipeRefresh.isRefreshing = false
            name.text = profile.name
            // When showEmail is false the nickname keeps whatever text it already had.
            if (showEmail) {
                nickname.text = profile.email
            }
            loadAvatar(profile.avatar, profile.gender.toString(), avatar)
            bindGender(context, profile.gender)
            bindAge(context, profile.age)
            bindRegister(profile.registerDate)
            bindAbout(profile.about)
            setConfirmedIcon(profile.highlighted, name)
        }
    }

    private fun bindGender(context: Context, gender: Gender) {
        binding.run {
            // Any gender other than MALE or FEMALE shows the unknown label.
            val res = when (gender) {
                Gender.MALE -> StringResources.male
                Gender.FEMALE -> StringResources.female
                else -> StringResources.unknown
            }
            this.gender.text = context.getString(res)
        }
    }

    private fun bindAge(context: Context, age: String) {
        binding.run {
            // An empty age shows the unknown label. Otherwise getAge's result picks the plural
            // form and fills in the number.
            binding.age.text = if (age.isNotEmpty()) {
                val years = getAge(age)
                context.resources.getQuantityString(
                        PluralsResources.age_text,
                        years,
                        years)
            } else {
                context.getString(StringResources.unknown)
            }
        }
    }

    private fun bindRegister(date: String) {
        binding.run {
            // This shadows the parameter with the formatted value. An empty result hides the
            // divider, title and text together.
            val date = formatDateString(date, DateImageUtils.getDateFullFormat(), false)
            registerDivider.visibility = if (date.isNotEmpty()) View.VISIBLE else View.GONE
            registerText.visibility = if (date.isNotEmpty()) View.VISIBLE else View.GONE
            registerTitle.visibility = if (date.isNotEmpty()) View.VISIBLE else View.GONE

            if (date.isNotEmpty()) binding.registerText.text = date
        }
    }

    private fun bindAbout(about: String) {
        binding.run {
            // An empty about hides both views, but the text is still assigned.
            aboutTitle.visibility = if (about.isNotEmpty()) View.VISIBLE else View.GONE
            aboutText.visibility = if (about.isNotEmpty()) View.VISIBLE else View.GONE
            aboutText.text = about
        }
    }
}
