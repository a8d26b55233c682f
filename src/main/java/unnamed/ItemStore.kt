package unnamed

/**
 * Представляет интерфейс хранилища элемента.
 */
interface ItemStore {
	/**
	 * Both values are read-write, and what backs them is left to the implementation.
	 */
	fun getState(): AppRateData?
	fun setState(state: AppRateData)
	fun getToken(): String
	fun setToken(version: String)
}
