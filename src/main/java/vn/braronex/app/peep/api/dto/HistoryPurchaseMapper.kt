/*
 * Converts the Gson-parsed purchase history response into app model objects. The top-level
 * toPurchaseResponse hands off to the overloads for meta, current amount and each entry, which
 * copy fields one to one and parse dates through DateFormatter.
 */
@file:JvmName("HistoryPurchaseResponseDTOKt")

package vn.braronex.app.peep.api.dto

import app.model.AmountSummary
import app.model.HistoryMeta
import app.model.HistoryPurchase
import app.model.HistoryPurchaseResponse
import app.peep.mapper.DateFormatter

import java.util.Date

/**
 * Gives every mapper here one parsing path, and any handling of a malformed date is left to
 * DateFormatter.
 */
fun parseDate(dateString: String): Date = DateFormatter.parseDate(dateString)

/**
 * Entries are mapped in list order, so an empty histories list gives an empty list.
 */
fun HistoryPurchaseResponseDTO.toPurchaseResponse() = HistoryPurchaseResponse(
    meta = this.meta.toPurchaseResponse(),
    currentAmount = this.currentAmount.toPurchaseResponse(),
    histories = this.histories.map{it.toPurchaseResponse() }
)

fun MetaHistoryPurchaseHistoryDTO.toPurchaseResponse() = HistoryMeta(
    currentPage = this.currentPage,
    perPage = this.perPage,
    totalPages = this.totalPages,
    totalCount = this.totalCount
)

fun CurrentAmountDTO.toPurchaseResponse() = AmountSummary(
    totalAmount = this.totalAmount,
    paid = this.paid,
    free = this.free
)

fun HistoryPurchaseDTO.toPurchaseResponse() = HistoryPurchase(
    transactionCode = this.transactionCode,
    title = this.title,
    subTitle = this.subTitle,
    description = this.description,
    paidAmount = this.paidAmount,
    freeAmount = this.freeAmount,
    ticketAmount = this.ticketAmount,
    expiresAt = expiresAt?.let { parseDate(it) },
    transactionDate = parseDate(this.transactionDate),
    flowType = this.flowType,
    purchasedBy = this.purchasedBy
)
