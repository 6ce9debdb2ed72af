/*
 * Empty type for ApiError's model_errors field; it holds no data.
 */
package ua.com.renritra.domain.util.error

class ModelErrors {
}
