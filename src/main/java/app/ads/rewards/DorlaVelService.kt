package app.ads.rewards

/**
 * Keeps the stored ad rewards up to date, dropping each one when its time runs out.
 */
interface DorlaVelService
