package device

/**
 * What the analytics events report about the device: maker, model, OS level and system language.
 */
interface DeviceInfoSource {
    val manufacturer: String
    val model: String
    val sdkVersion: String
    val language2: String
}
