package unnamed

import android.app.Activity

/** The weather component of the activity's application, as the weather screens ask for it. */
fun Activity.getStore(): WeatherComponent = store

@JvmName("getStoreOf")
fun getStore(activity: Activity): WeatherComponent = activity.store
