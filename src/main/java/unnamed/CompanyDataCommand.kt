/*
 * Describes a request for ApiMethod.GET_COMPANY_DATA that sends no labels.
 */
package unnamed

class CompanyDataCommand : RubricInfo {

    override val rubric: ApiMethod
        get() = ApiMethod.GET_COMPANY_DATA

    override val labels: Map<RequestParam, String>
        get() = emptyMap()
}
