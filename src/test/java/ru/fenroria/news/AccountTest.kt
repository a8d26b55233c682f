/*
 * Drives the account flows through the app's own UI under Robolectric, and checks both the texts
 * on screen and what the back end recorded in server.state: its tokens, confirmation codes and
 * users. Each test builds a fresh ProfileTab, which launches BottomBarNavigationActivity and
 * switches to the Profile tab. ProfileTab's helpers find shown views by id, type text, click and
 * then idle, so that server answers land before the next assertion. The @Before step empties the
 * Realm that holds the stored profile, so a login made in one test does not carry into the next.
 */
package ru.fenroria.news

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.preference.PreferenceGroup
import androidx.recyclerview.widget.RecyclerView
import io.realm.Realm
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.fenroria.news.lib.authorization.data.storage.RealmProvider
import ru.fenroria.news.navigation.presentation.ui.activity.BottomBarNavigationActivity

/**
 * The account screens as a user reaches them: the Profile tab's header opens the login,
 * which leads on to registration, password restore and the rules; on the back-end stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class AccountTest : BackendTest() {

    /** The app keeps the signed-in user's profile in its Realm, which outlives a test here (SharedPreferences do not). */
    @Before
    fun forgetTheStoredProfile() {
        // Realm has to be initialised with the application before RealmProvider can open it, and
        // reset then drops whatever an earlier test stored.
        Realm.init(RuntimeEnvironment.getApplication())
        RealmProvider().apply { open(); reset() }
    }

    @Test
    fun aSeedUserLogsInAndOut() {
        val screen = ProfileTab()
        screen.logIn("ivan@example.com", "secret1")
        assertTrue(screen.text().toString(), "Иван Тестов" in screen.text())
        // Checks the server side as well: a token now maps to user 501, so the login really
        // reached the back end.
        assertTrue(501L in server.state.tokens.values)

        screen.openHeader()
        // Logout is a menu item of the profile screen, so it is clicked through the activity's
        // shadow rather than through a view.
        shadowOf(screen.activity).clickMenuItem(R.id.logout)
        screen.idle()
        assertTrue(screen.text().toString(), "Войти или зарегистрироваться" in screen.text())
    }

    @Test
    fun aWrongPasswordOrAnEmptyFieldIsRefused() {
        val screen = ProfileTab()
        // The token count is taken first, because neither the refused password nor the blank
        // submit may issue a token, and it must still be the same at the end.
        val tokens = server.state.tokens.size
        screen.logIn("ivan@example.com", "wrong")
        assertTrue(screen.text().toString(), "Неверный логин или пароль" in screen.text())
        screen.type(R.id.field_username, "")
        screen.type(R.id.field_password, "")
        screen.click(R.id.loginButton)
        // Both field errors show at once; text() finds them because it also reads the error of
        // each field's TextInputLayout.
        assertTrue(screen.text().toString(), "Введите телефон или e-mail" in screen.text())
        assertTrue(screen.text().toString(), "Введите пароль" in screen.text())
        assertEquals(tokens, server.state.tokens.size)
    }

    @Test
    fun aNewUserRegistersConfirmsWithTheServersCodeAndLogsIn() {
        val screen = ProfileTab()
        screen.register("+7 913 777-88-99", "newpass1")
        assertTrue(screen.text().toString(), "Код подтверждения" in screen.text())
        // The server keys codes by the phone's digits only, so "+7 913 777-88-99" is looked up as
        // "79137778899".
        val code = server.state.codes.getValue("79137778899")

        // A wrong code comes first; it must be refused with an error and must leave the server's
        // code in place for the retry.
        screen.type(R.id.field_code, "000000")
        screen.click(R.id.confirmButton)
        assertTrue(screen.text().toString(), "Неверный код" in screen.text())
        screen.type(R.id.field_code, code)
        screen.click(R.id.confirmButton)
        // Confirmed, the user is back on the Profile tab and logs in; the code is used up.
        assertTrue(server.state.codes.isEmpty())
        screen.logIn("+7 913 777-88-99", "newpass1")
        // A phone-registered user has no name, and the profile shows a label ending in the phone's
        // last four digits, 8899.
        assertTrue(screen.text().toString(), "Пользователь 8899" in screen.text())
    }

    @Test
    fun theCodeCanBeResentAgainAfterAResend() {
        val screen = ProfileTab()
        screen.register("+7 913 555-66-77", "newpass2")
        // Each round goes back from the confirmation screen to the form and asks for a code again,
        // so the second round proves a resend still works after an earlier resend.
        repeat(2) {
            screen.activity.onBackPressed()
            screen.idle()
            screen.click(R.id.resendCodeButton)
            assertTrue(screen.text().toString(), "Код подтверждения" in screen.text())
        }
        // The server's current code after both resends still confirms, and it is then removed.
        screen.type(R.id.field_code, server.state.codes.getValue("79135556677"))
        screen.click(R.id.confirmButton)
        assertFalse(server.state.codes.containsKey("79135556677"))
    }

    @Test
    fun aRestoredPasswordLogsInAndTheOldOneNoLonger() {
        val screen = ProfileTab()
        // restore leaves the new-password form open, and the code and the new password go in
        // together in one submit.
        screen.restore("79130001122")
        screen.type(R.id.field_code, server.state.codes.getValue("79130001122"))
        screen.type(R.id.field_password, "another3")
        screen.click(R.id.changePasswordButton)

        // The old password has to be refused now. Only the password is retyped next, because the
        // login field still holds the phone.
        screen.logIn("79130001122", "secret3")
        assertTrue(screen.text().toString(), "Неверный логин или пароль" in screen.text())
        screen.type(R.id.field_password, "another3")
        screen.click(R.id.loginButton)
        assertTrue(screen.text().toString(), "Пётр Телефонов" in screen.text())
    }

    @Test
    fun aCorrectedShortPasswordLosesItsErrorOnTheNextSubmit() {
        val screen = ProfileTab()
        screen.restore("79130001122")
        val tooShort = "Пароль должен быть не короче 6 символов"
        // A five-character password trips the six-character rule, and the wrong code goes along
        // with it.
        screen.type(R.id.field_code, "000000")
        screen.type(R.id.field_password, "short")
        screen.click(R.id.changePasswordButton)
        assertTrue(screen.text().toString(), tooShort in screen.text())
        // The corrected password goes with a mistyped code: the server refuses it, and the old error is gone.
        screen.type(R.id.field_password, "another4")
        screen.click(R.id.changePasswordButton)
        assertFalse(screen.text().toString(), tooShort in screen.text())
        // Now the server's real code goes with the valid password; the server uses the code up,
        // which shows that the change went through.
        screen.type(R.id.field_code, server.state.codes.getValue("79130001122"))
        screen.click(R.id.changePasswordButton)
        assertFalse(server.state.codes.containsKey("79130001122"))
    }

    @Test
    fun theRegistrationLinksTheUserRules() {
        val screen = ProfileTab()
        screen.openHeader()
        screen.click(R.id.register)
        screen.click(R.id.rulesButton)
        // The rules text is the server's seeded "rules" page, so this checks that the screen shows
        // what the server served.
        assertTrue(screen.text().toString(), server.state.seed.pages.getValue("rules") in screen.text())
    }

    @Test
    fun anEditedNicknameReachesTheServerAndTheProfile() {
        val screen = ProfileTab()
        screen.logIn("maria@example.com", "secret2")
        screen.openHeader()
        screen.click(R.id.edit)
        // Her birthday is not given.
        assertEquals(screen.activity.getString(R.string.unknown), (screen.view(R.id.age) as TextView).text.toString())
        screen.type(R.id.field_username, "Мария Новая")
        screen.click(R.id.saveButton)
        // The nickname has to reach the server's record for user 502 first; the back press then
        // returns to the profile, which has to show it too.
        assertEquals("Мария Новая", server.state.user(502)!!.nick)
        screen.activity.onBackPressed()
        screen.idle()
        assertTrue(screen.text().toString(), "Мария Новая" in screen.text())
    }
}

/** The launcher on the Profile tab, and what a user does there. */
internal class ProfileTab(openProfile: Boolean = true) {
    /**
     * The activity is started with a launcher intent, as from the home screen, and setup takes it
     * through create, start and resume.
     */
    val activity: BottomBarNavigationActivity =
        Robolectric.buildActivity(BottomBarNavigationActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
            .setup().get()

    /**
     * The first idle lets the start settle. When the Profile tab is opened, the code waits until
     * the header's chevron is shown, because tapping the header earlier would find no row.
     */
    init {
        idle()
        if (openProfile) {
            activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.action_profile
            // The settings list shows its header row once the stored profile is read.
            BackendTest.idleUntil(activity) { shown(activity.window.decorView, R.id.chevron) != null }
        }
        idle()
    }

    /** Background answers arrive, and the main looper runs what they post. */
    fun idle() = repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(50) }

    /**
     * Only shown views count. On a miss, the error names the id and lists every visible text,
     * which helps when reading a failure.
     */
    fun view(id: Int): View = shown(activity.window.decorView, id) ?: error("no view ${activity.resources.getResourceEntryName(id)} on ${text()}")

    /**
     * A depth-first search that skips hidden subtrees entirely and returns the first shown match.
     */
    private fun shown(view: View, id: Int): View? = when {
        !view.isShown -> null
        view.id == id -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { shown(view.getChildAt(it), id) }
        else -> null
    }

    /**
     * Flattens the view tree, but a hidden group is returned without its children. Leaf views are
     * returned whether or not they are shown, which is why clickText checks isShown again.
     */
    private fun all(view: View): List<View> =
        if (view is ViewGroup && view.isShown) listOf(view) + (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else listOf(view)

    fun click(id: Int) {
        view(id).performClick()
        idle()
    }

    fun clickText(text: String) {
        // Picks the first shown TextView whose text starts with the prefix, and throws if there is
        // none.
        all(activity.window.decorView).first { it is TextView && it.isShown && it.text.startsWith(text) }.performClick()
        idle()
    }

    /**
     * Typing does not idle; the click that follows does.
     */
    fun type(id: Int, text: String) = (view(id) as EditText).setText(text)

    /** The header row of the settings (ProfileInfoView): the login for a guest, the profile for a user. */
    fun openHeader() {
        // Climbs from the chevron up to the row that is a direct child of the RecyclerView, so the
        // whole row gets the click.
        var row = view(R.id.chevron)
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
        idle()
    }

    /** Taps the settings row of the preference with [key], scrolled into view. */
    fun preference(key: Int) {
        // The preference list is the RecyclerView whose adapter implements
        // PreferencePositionCallback. The position is looked up by the preference's key string.
        val list = all(activity.window.decorView).filterIsInstance<RecyclerView>().first { it.adapter is PreferenceGroup.PreferencePositionCallback }
        val position = (list.adapter as PreferenceGroup.PreferencePositionCallback)
            .getPreferenceAdapterPosition(activity.getString(key))
        // The list scrolls first so that a view holder exists at that position; without it,
        // findViewHolderForAdapterPosition would return null and the !! would throw.
        list.scrollToPosition(position)
        idle()
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    fun logIn(login: String, password: String) {
        openHeader()
        type(R.id.field_username, login)
        type(R.id.field_password, password)
        click(R.id.loginButton)
        // click already idles once; the extra round gives the login answer time to arrive and the
        // profile time to load.
        idle()
    }

    /** Registers a phone login from the header's login screen, which opens the code confirmation. */
    fun register(phone: String, password: String) {
        openHeader()
        click(R.id.register)
        type(R.id.field_username, phone)
        type(R.id.field_password, password)
        type(R.id.field_password_confirmation, password)
        // R.id.register is clicked twice: on the login screen it opens the registration form, and
        // on that form it submits.
        click(R.id.register)
    }

    /** Asks for a password restore code for [phone] from the header's login screen, which opens the new password form. */
    fun restore(phone: String) {
        openHeader()
        click(R.id.forgotPassword)
        type(R.id.field_username, phone)
        click(R.id.restoreButton)
    }

    fun text(): List<String> = texts(activity.window.decorView)

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        // Blank texts are dropped. For an EditText inside a TextInputLayout, whose parent's parent
        // is that layout, the layout's error text is collected too.
        view is TextView -> listOfNotNull(view.text.toString().takeIf { it.isNotBlank() }, (view.parent?.parent as? com.google.android.material.textfield.TextInputLayout)?.error?.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
