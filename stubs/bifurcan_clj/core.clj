;; Stand-in for bifurcan-clj.
(ns bifurcan-clj.core)

(defn linear [c] (.linear c))

(defn forked [c] (.forked c))
