/*
 * Passes request data through unchanged and encodes the body using toString.
 */
package unnamed

class PayloadCallFactory(
    callFactory: Call.Factory
) : BaseCallFactory<RequestData2>(callFactory) {

    override fun RequestData2.asData(): RequestData2 = this

    override fun encodeBody(data: RequestData2): String = data.toString()

}
