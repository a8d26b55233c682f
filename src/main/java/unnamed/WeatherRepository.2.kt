package unnamed

import io.reactivex.Single

interface WeatherRepository {
    fun loadPage(
        page: Int, forceReload: Boolean
    ): Single<WeatherData3>

    fun loadUsers(ids: List<String>, useToken: Boolean): Single<WeatherData3>

    fun getCurrentUser(): City?
    fun setCurrentUser(user: City)
    fun findUser(nickname: String?): Single<CityList>
    fun isFollowing(user: City): Single<Boolean>

    /**
     * Both methods accept null entries in the collection and report the outcome as a Boolean.
     */
    fun addUsers(users: Collection<City?>): Single<Boolean>
    fun removeUsers(users: Collection<City?>): Single<Boolean>
    fun isBlocked(author: City?): Single<Boolean>
    fun getUsersObservable(): Single<City?>

    fun getAuthToken(): Single<String>
}
