package unnamed

import io.reactivex.Observable
import io.reactivex.Single

/**
 * The rubrics menu and its hot news line.
 */
interface MenuRepository {

    /**
     * The stored menu; loaded first when online and forced, or when none is stored.
     */
    fun getMenu(force: Boolean): Single<MenuData>

    /**
     * The hot news line as stored, and again whenever the hot news socket brings a new one.
     */
    fun observeMenuState(): Observable<LinkBlock>
}
