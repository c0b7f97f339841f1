package unnamed

import com.zendador.address.data.City

/**
 * A city picked on the city page or in the city search; the map page and the search page follow it.
 */
data class CitySelectEvent(val city: City)
