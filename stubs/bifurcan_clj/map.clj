;; Stand-in for bifurcan-clj.
(ns bifurcan-clj.map
  (:refer-clojure :exclude [empty update]))

(def empty io.lacuna.bifurcan.Map/EMPTY)

(defn update [m k f] (.update m k f))
