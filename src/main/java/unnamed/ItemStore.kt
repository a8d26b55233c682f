package unnamed

/**
 * Представляет интерфейс хранилища элемента.
 */
interface ItemStore {
	/**
	 * Both values are read-write, and what backs them is left to the implementation.
	 */
	var state: AppRateData
	var token: String
}
