package o

// Messages about the cart shown on the review-order screen; only the product discount line is built so far.
sealed class CartMessage {
    sealed class Product : CartMessage() {
        data class Discount(val description: String, val amount: String) : Product()
    }
}
