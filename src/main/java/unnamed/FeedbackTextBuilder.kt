/*
 * Assembles plain-text support messages in Russian. buildFeedbackEmail joins the request's contact
 * and message with the device brand, model and orientation, the Android release, the carrier name
 * and several values read from preferencesFacade. buildRegionSuffix returns a short fixed footer
 * ending with the app name. getNetworkOperatorName2 supplies the carrier name.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager

fun buildFeedbackEmail(
    data: SupportRequest,
    isTablet: Boolean,
    isLandSpace: Boolean,
    appName: String,
    isAuthorized: Boolean,
    preferencesFacade: PreferencesFacade,
    isAuthorizedForNotifications: Boolean,
    context: Context?
)  : String{
    // Both labels are derived from flags: the device type from isTablet and the screen orientation
    // from isLandSpace.
    val os = if (isTablet) "планшет" else "телефон"
    val orient = if (isLandSpace) "ландшафтная" else "портретная"
    // The text starts with two blank lines, and the subscription line is filled only when
    // getEmailAddress() is neither null nor empty; otherwise nothing follows its label.
    return "\n" +
            "\n" +
            "Email: ${data.contact}\n" +
            "Проект: $appName" +
            "\nВопрос " + data.message +
            "\n" +
            "\nОтправлено из мобильного приложения Nuevo v.3.22.2 (3200015) \n" +
            "\nУстройство:\n" +
            "$os\n" +
            "${Build.BRAND}  ${Build.DEVICE}  ${Build.MODEL},\n" +
            "Ориентация экрана: $orient,\n" +
            "Android ${Build.VERSION.RELEASE}\n" +
            "Оператор: ${getNetworkOperatorName2(context)}\n" +
            "\n" +
            "Тестировщик авторизован: ${if (isAuthorized) "да" else "нет"}\n" +
            "регион:${preferencesFacade.getRegionIdValue()}\n" +
            "\n" +
            "Push-оповещения\n" +
            "разрешение: ${if (isAuthorizedForNotifications) "Authorized" else "Not determined"}\n" +
            "подписка:${if (preferencesFacade.getEmailAddress().orEmpty().isNotEmpty()) "Subscribe(userID = \"${preferencesFacade.getEmailAddress()}\", pushToken = \"${preferencesFacade.getNickname()}\"" else ""}\n" +
            "теги: ${preferencesFacade.getToken()}\n" +
            "внешний идентификатор: ${preferencesFacade.getDeviceId()}"
}

fun buildRegionSuffix(appName: String): String {
    return "\n\nОтправлено из мобильного приложения Nuevo v.3.22.2 (3200015) \n Регион $appName"
}


/**
 * Reads the carrier name from TelephonyManager. A null context, a null name or any exception while
 * reading gives empty text.
 */
fun getNetworkOperatorName2(context: Context?): String {
    var operator = ""
    if (context != null) {
        try {
            val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            operator = manager.networkOperatorName.orEmpty()
        } catch (e: Exception) {
            operator = ""
        }
    }
    return operator
}
