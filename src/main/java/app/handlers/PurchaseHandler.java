package app.handlers;

/** The owner of a product purchase: the callbacks of its request are built for it. */
public interface PurchaseHandler {
}
