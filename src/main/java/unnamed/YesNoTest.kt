package unnamed

/** A yes/no test block of an article, as the test presenter names it. */
typealias YesNoTest = YesNoTestItem
