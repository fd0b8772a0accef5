package lib.common.core.module.payment;

/**
 * Payment details handed to a view; no member is read yet.
 */
public class PayInfo {
}
