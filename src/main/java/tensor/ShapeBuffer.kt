/*
 * Stores a flat float array sized to the product of a shape's dimensions; reshaping reallocates it
 * and keeps the leading values.
 */
package tensor

class ShapeBuffer {

    private var shape: IntArray

    private var data: FloatArray

    private var size: Int

    constructor(shape: IntArray) {
        this.shape = shape
        this.size = product(shape)
        this.data = FloatArray(size)
    }

    fun setShape(shape: IntArray) {
        this.shape = shape
        val newSize = product(shape)

        val newData = FloatArray(newSize)

        // Keeps the overlapping prefix: [2, 3] (6 values) to [4] keeps the first 4; growing pads
        // with zeros.
        System.arraycopy(data, 0, newData, 0, Math.min(size, newSize))

        this.data = newData
        this.size = newSize
    }

    fun getData(): FloatArray = this.data

    fun getDimension(index: Int): Int = this.shape[index]

    fun getRank(): Int = this.shape.size

    companion object {

        /**
         * An empty shape throws; a zero dimension yields size 0.
         */
        private fun product(shape: IntArray): Int {
            if (shape.isEmpty())
                throw UnsupportedOperationException("Empty array can't be reduced.")

            var left = shape[0]
            for (i in 1..shape.lastIndex)
                left *= shape[i]

            return left
        }
    }
}
