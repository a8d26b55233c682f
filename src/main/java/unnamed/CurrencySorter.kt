package unnamed

//    Логика сортировки тикеров для них на экране:
//    1) Если среди тикеров есть доллар (USD) — он стоит первым в списке
//    2) Если среди тикеров есть евро (EUR) — он стоит сразу после доллара
//    3) Все остальные тикеры сохраняют исходный порядок

fun sortByCurrencyPriority(list: List<Currency>): List<Currency> {

    val other = mutableListOf<Currency>()
    val important = mutableListOf<Currency>()

    list.forEach {
        with(it.currencyCode) {
            when {
                // Inserting at index 0 keeps USD ahead of EUR whatever their input order. Repeated
                // USD entries end up reversed.
                this == "USD" -> important.add(0, it)
                this == "EUR" -> important.add(it)
                else -> other.add(it)
            }
        }
    }
    other.addAll(0, important)
    return other
}
