package support

import request.RequestSender

/**
 * The customer support of the app, as the backend component hands it out.
 */
interface CustomerSupport : RequestSender
